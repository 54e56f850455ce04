// Stand-in for Forge 47: posted on each mod bus during client loading so mods register their key bindings.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final List<KeyMapping> registered;

    public RegisterKeyMappingsEvent(List<KeyMapping> registered) {
        this.registered = registered;
    }

    public void register(KeyMapping key) {
        // Only this stub rejects a duplicate key.
        if (registered.contains(key)) throw new IllegalStateException("Key mapping " + key.name() + " registered twice");
        registered.add(key);
    }
}
