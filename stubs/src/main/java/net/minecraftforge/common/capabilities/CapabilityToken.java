// Stand-in for Forge 47: captures a capability's type through an anonymous subclass, new CapabilityToken<Type>(){}.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType parameterized)) {
            throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass with a type argument");
        }
        Type arg = parameterized.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType p) arg = p.getRawType();
        if (arg instanceof Class<?> c) return c.getName();
        throw new IllegalStateException("CapabilityToken type argument is not a class: " + arg);
    }

    @Override
    public String toString() {
        return "CapabilityToken[" + getType() + "]";
    }
}
