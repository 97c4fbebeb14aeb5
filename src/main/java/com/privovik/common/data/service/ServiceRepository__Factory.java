/*
 * Supplies Toothpick with a ServiceRepository by resolving a ServicesApi2 and a BarberPhotoDao
 * from the requesting scope and handing both to the constructor in that order. Every annotation
 * flag is false and getTargetScope returns its argument, so nothing is cached here and each
 * createInstance call yields a fresh repository built on whatever those two types are bound to.
 */
package com.privovik.common.data.service;

import app.service.BarberPhotoDao;

import app.service.sort.ServicesApi2;

import toothpick.Factory;
import toothpick.Scope;

public final class ServiceRepository__Factory implements Factory<com.privovik.common.data.service.ServiceRepository> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.common.data.service.ServiceRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ServicesApi2 api = targetScope.getInstance(ServicesApi2.class);
    BarberPhotoDao dao = targetScope.getInstance(BarberPhotoDao.class);
    return new com.privovik.common.data.service.ServiceRepository(api, dao);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
