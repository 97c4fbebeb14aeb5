package codegen.permissions;

import annotations.DeniedHandler;
import annotations.NeverAskHandler;
import annotations.PermissionRequired;
import annotations.RationaleHandler;

import builders.CollectionFactory;

import collections.CollectionUtils;

import elements.ElementInspector;

import generics.TypeParameterMapper;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;

import permissions.dispatcher.processor.exception.NoAnnotatedMethodsException;

import poet.TypeNameResolver;
import poet.TypeVariableResolver;

import typing.TypeMirrorMapper;

import validation.MethodValidator;

/**
 * Collects and validates the annotated permission methods of a type element.
 */
public final class DispatcherTypeModel {

    public final TypeElement typeElement;
    public final String elementName;
    public final List<ExecutableElement> needsPermissionMethods;
    public final List<ExecutableElement> onShowRationaleMethods;
    public final List<ExecutableElement> onPermissionDeniedMethods;
    public final List<ExecutableElement> onNeverAskAgainMethods;

    /**
     * Every check runs in the constructor, so an instance only exists for a type that passed all
     * of them. Any failing check throws out of construction.
     */
    public DispatcherTypeModel(TypeElement element) {
        this.typeElement = element;

        TypeNameResolver.resolve(element.asType());
        TypeMirror mirror = element.asType();
        TypeMirrorMapper.map(mirror);
        List<Object> typeVariables = new ArrayList<>(CollectionUtils.sizeOrDefault(element.getTypeParameters(), 10));
        for (TypeParameterElement typeParameter : element.getTypeParameters()) {
            typeVariables.add(TypeVariableResolver.resolve(typeParameter));
        }
        List<Object> typeParameterNames = new ArrayList<>(CollectionUtils.sizeOrDefault(typeElement.getTypeParameters(), 10));
        for (TypeParameterElement typeParameter : typeElement.getTypeParameters()) {
            typeParameterNames.add(TypeParameterMapper.map(typeParameter));
        }

        // The type itself is validated before any of its methods are collected.
        ElementInspector.validate(typeElement);
        this.elementName = ElementInspector.nameOf(typeElement);
        this.needsPermissionMethods = ElementInspector.annotatedMethods(typeElement, PermissionRequired.class);
        this.onShowRationaleMethods = ElementInspector.annotatedMethods(typeElement, RationaleHandler.class);
        this.onPermissionDeniedMethods = ElementInspector.annotatedMethods(typeElement, DeniedHandler.class);
        this.onNeverAskAgainMethods = ElementInspector.annotatedMethods(typeElement, NeverAskHandler.class);

        // At least one PermissionRequired method is mandatory. The three handler lists may be
        // empty and raise nothing here.
        if (needsPermissionMethods.isEmpty()) {
            throw new NoAnnotatedMethodsException(this, PermissionRequired.class);
        }

        // Target checks run only for the handler lists, not for PermissionRequired methods.
        MethodValidator.validateModifiers(needsPermissionMethods, PermissionRequired.class);
        MethodValidator.validateSignatures(needsPermissionMethods);
        MethodValidator.validateAnnotationValues(needsPermissionMethods, PermissionRequired.class);
        MethodValidator.validateMethodNames(needsPermissionMethods);

        MethodValidator.validateTargets(onShowRationaleMethods, RationaleHandler.class);
        MethodValidator.validateModifiers(onShowRationaleMethods, RationaleHandler.class);
        MethodValidator.validateSignatures(onShowRationaleMethods);
        // Rationale handlers are checked against a count of 1 and the
        // permissions.dispatcher.PermissionRequest type.
        MethodValidator.validateParameters(onShowRationaleMethods, 1, CollectionFactory.of("permissions.dispatcher.PermissionRequest"));

        MethodValidator.validateTargets(onPermissionDeniedMethods, DeniedHandler.class);
        MethodValidator.validateModifiers(onPermissionDeniedMethods, DeniedHandler.class);
        MethodValidator.validateSignatures(onPermissionDeniedMethods);
        // Denied and never-ask handlers share the same parameter rule.
        MethodValidator.validateParametersDefault(onPermissionDeniedMethods, 0, null, 4);

        MethodValidator.validateTargets(onNeverAskAgainMethods, NeverAskHandler.class);
        MethodValidator.validateModifiers(onNeverAskAgainMethods, NeverAskHandler.class);
        MethodValidator.validateSignatures(onNeverAskAgainMethods);
        MethodValidator.validateParametersDefault(onNeverAskAgainMethods, 0, null, 4);
        // The combination check runs only for never-ask handlers.
        MethodValidator.validateCombinations(onNeverAskAgainMethods, NeverAskHandler.class);
    }
}
