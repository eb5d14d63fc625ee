// Stand-in for NeoForge's mod bus event marker.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
