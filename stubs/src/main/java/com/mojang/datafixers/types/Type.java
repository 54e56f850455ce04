// Stand-in for Mojang's DataFixerUpper: a data type description (block entity types are built with none, null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
