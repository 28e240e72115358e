// Stand-in for Forge's net.minecraftforge.eventbus.api.Cancelable: marks an event class whose posts can be cancelled (Forge is not to be had).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}
