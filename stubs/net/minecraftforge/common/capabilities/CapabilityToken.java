// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken: names a capability type through an anonymous subclass's type argument (Forge is not to be had).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected CapabilityToken() {
    }

    /** The type argument's name, e.g. "com.example.IData" for new CapabilityToken<IData>(){}. */
    String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType)) throw new IllegalStateException("CapabilityToken without a type argument: " + getClass());
        Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg.getTypeName();
    }
}
