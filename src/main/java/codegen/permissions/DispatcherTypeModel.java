/*
 * Builds a checked model of one annotated type for permission-dispatcher code generation. The
 * constructor stores the element, asks ElementInspector for its name and for four lists of
 * methods, one list per annotation, and then passes each list through a fixed sequence of
 * ValidatorsKt calls. Construction is all-or-nothing: a type with no NeedsPermission method throws
 * NoAnnotatedMethodsException, and an exception from any validator leaves the constructor without
 * a model. Every public field is final and is assigned only in the constructor.
 */
package codegen.permissions;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;

import kotlin.collections.SetsKt;

import kotlin.collections.CollectionsKt;

import elements.ElementInspector;

import generics.TypeParameterMapper;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;

import permissions.dispatcher.processor.exception.NoAnnotatedMethodsException;

import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeVariableName;

import com.squareup.kotlinpoet.TypeNames;

import permissions.dispatcher.processor.util.ValidatorsKt;

/**
 * Collects and validates the annotated permission methods of a type element.
 */
public final class DispatcherTypeModel {

    /**
     * The element all lookups run against; it is assigned first so the later calls can use
     * typeElement.
     */
    public final TypeElement typeElement;
    public final String elementName;
    /**
     * Methods carrying NeedsPermission, as returned by ElementInspector; this list must be
     * non-empty for construction to finish.
     */
    public final List<ExecutableElement> needsPermissionMethods;
    public final List<ExecutableElement> onShowRationaleMethods;
    public final List<ExecutableElement> onPermissionDeniedMethods;
    public final List<ExecutableElement> onNeverAskAgainMethods;

    public DispatcherTypeModel(TypeElement element) {
        this.typeElement = element;

        TypeName.get(element.asType());
        TypeMirror mirror = element.asType();
        TypeNames.get(mirror);
        List<Object> typeVariables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(element.getTypeParameters(), 10));
        for (TypeParameterElement typeParameter : element.getTypeParameters()) {
            typeVariables.add(TypeVariableName.get(typeParameter));
        }
        List<Object> typeParameterNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeElement.getTypeParameters(), 10));
        for (TypeParameterElement typeParameter : typeElement.getTypeParameters()) {
            typeParameterNames.add(TypeParameterMapper.map(typeParameter));
        }

        // The element is validated before its name or any method list is read, so a failing
        // element throws before any annotation lookup.
        ElementInspector.validate(typeElement);
        this.elementName = ElementInspector.nameOf(typeElement);
        this.needsPermissionMethods = ElementInspector.annotatedMethods(typeElement, NeedsPermission.class);
        this.onShowRationaleMethods = ElementInspector.annotatedMethods(typeElement, OnShowRationale.class);
        this.onPermissionDeniedMethods = ElementInspector.annotatedMethods(typeElement, OnPermissionDenied.class);
        this.onNeverAskAgainMethods = ElementInspector.annotatedMethods(typeElement, OnNeverAskAgain.class);

        // At least one NeedsPermission method is mandatory. The three handler lists may be
        // empty and raise nothing here.
        if (needsPermissionMethods.isEmpty()) {
            // By this point all six fields are assigned, so the exception can read any of them
            // from the model it receives.
            throw new NoAnnotatedMethodsException(this, NeedsPermission.class);
        }

        // Target checks run only for the handler lists, not for NeedsPermission methods.
        ValidatorsKt.checkPrivateMethods(needsPermissionMethods, NeedsPermission.class);
        // NeedsPermission methods get the private-method, signature, annotation-value and name
        // checks, in that order; a throw from one skips the rest.
        ValidatorsKt.checkMethodSignature(needsPermissionMethods);
        ValidatorsKt.validateAnnotationValues(needsPermissionMethods, NeedsPermission.class);
        ValidatorsKt.validateMethodNames(needsPermissionMethods);

        ValidatorsKt.validateTargets(onShowRationaleMethods, OnShowRationale.class);
        ValidatorsKt.checkPrivateMethods(onShowRationaleMethods, OnShowRationale.class);
        ValidatorsKt.checkMethodSignature(onShowRationaleMethods);
        // Rationale handlers get their parameters checked with the count 1 and a one-element set
        // holding the name permissions.dispatcher.PermissionRequest.
        ValidatorsKt.validateParameters(onShowRationaleMethods, 1, SetsKt.setOf("permissions.dispatcher.PermissionRequest"));

        ValidatorsKt.validateTargets(onPermissionDeniedMethods, OnPermissionDenied.class);
        ValidatorsKt.checkPrivateMethods(onPermissionDeniedMethods, OnPermissionDenied.class);
        ValidatorsKt.checkMethodSignature(onPermissionDeniedMethods);
        // The denied and never-ask-again lists are passed the same parameter arguments.
        ValidatorsKt.validateParametersDefault(onPermissionDeniedMethods, 0, null, 4);

        ValidatorsKt.validateTargets(onNeverAskAgainMethods, OnNeverAskAgain.class);
        ValidatorsKt.checkPrivateMethods(onNeverAskAgainMethods, OnNeverAskAgain.class);
        ValidatorsKt.checkMethodSignature(onNeverAskAgainMethods);
        ValidatorsKt.validateParametersDefault(onNeverAskAgainMethods, 0, null, 4);
        // validateCombinations is called only for the never-ask-again list.
        ValidatorsKt.validateCombinations(onNeverAskAgainMethods, OnNeverAskAgain.class);
    }
}
