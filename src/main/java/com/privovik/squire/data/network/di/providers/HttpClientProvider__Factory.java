/*
 * Builds an HttpClientProvider for Toothpick from a token authenticator and four interceptors, all
 * resolved from the caller's scope. createInstance fetches them one by one in constructor order:
 * authenticator, authorization, error toast, maintenance, token refresh. It then passes them
 * positionally. The five annotation flags all return false, so the factory declares no scope,
 * singleton or releasable handling.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.network.authenticator.TokenAuthenticator;
import com.privovik.common.network.interceptors.AuthorizationInterceptor;
import com.privovik.common.network.interceptors.ErrorToastInterceptor;
import com.privovik.common.network.interceptors.MaintenanceInterceptor;
import com.privovik.common.network.interceptors.TokenRefreshInterceptor;

import toothpick.Factory;
import toothpick.Scope;

public final class HttpClientProvider__Factory implements Factory<HttpClientProvider> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public HttpClientProvider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // The five lookups run in sequence, so if one of them throws, the call ends with no
        // provider. Instances resolved by the earlier lookups may already have been created.
        TokenAuthenticator param1 = (TokenAuthenticator) scope.getInstance(TokenAuthenticator.class);
        AuthorizationInterceptor param2 = (AuthorizationInterceptor) scope.getInstance(AuthorizationInterceptor.class);
        ErrorToastInterceptor param3 = (ErrorToastInterceptor) scope.getInstance(ErrorToastInterceptor.class);
        MaintenanceInterceptor param4 = (MaintenanceInterceptor) scope.getInstance(MaintenanceInterceptor.class);
        TokenRefreshInterceptor param5 = (TokenRefreshInterceptor) scope.getInstance(TokenRefreshInterceptor.class);
        // The arguments follow the constructor's declared order. If that parameter list changes,
        // the lookups above and this argument list must change with it.
        HttpClientProvider instance = new HttpClientProvider(
              param1, param2, param3, param4, param5
        );
        // A new HttpClientProvider is returned on every call.
        return instance;
        }

        @Override 
        public Scope getTargetScope(Scope scope) {
        return scope;
        }

        @Override 
        public boolean hasProvidesReleasableAnnotation() {
        return false;
        }

        @Override 
        public boolean hasProvidesSingletonAnnotation() {
        return false;
        }

        @Override 
        public boolean hasReleasableAnnotation() {
        return false;
        }

        @Override 
        public boolean hasScopeAnnotation() {
        return false;
        }

        @Override 
        public boolean hasSingletonAnnotation() {
        return false;
        }
}
