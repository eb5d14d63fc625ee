// Stand-in for Minecraft's sounds.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<String> played = new ArrayList<>();

    /**
     * Records a line instead of playing the sound.
     */
    public void play(SimpleSoundInstance sound) {
        played.add(sound.sound().location() + " pitch " + sound.pitch() + " volume " + sound.volume());
    }
}
