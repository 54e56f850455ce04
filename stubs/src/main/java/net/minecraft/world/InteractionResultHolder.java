// Stand-in for Minecraft 1.20.1 (net.minecraft): an interaction result with the object it produced.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Both arguments are dropped; Minecraft keeps them for getResult and getObject.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}
