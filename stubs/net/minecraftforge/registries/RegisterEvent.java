// Stand-in for Forge's RegisterEvent: the loader's call to fill the registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Names no registry, unlike Forge's, which is posted once for each registry.
 */
public class RegisterEvent extends Event {
}
