/*
 * Joins a descriptor's metadata with a container's name, controller and references in one type.
 */
package org.d2002.mytrain.core.model.MyTrain;

public interface SingleObjectContainerDescriptor extends ObjectContainerDescriptor, ObjectContainer {
} // SingleObjectContainerDescriptor
