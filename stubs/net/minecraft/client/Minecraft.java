// Stand-in for the game client, which also does NeoForge's loading.
package net.minecraft.client;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public Object level;
    public final Options options = new Options();
    public final Font font = new Font();
    public final ModContainer container = new ModContainer();
    public final Map<ResourceLocation, LayeredDraw.Layer> layers;
    private final SoundManager soundManager = new SoundManager();
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final IEventBus gameBus = BusBuilder.builder().build();

    public Minecraft() throws Exception {
        instance = this;
        // The mod is the classes and lang files beside its mods.toml, taken in name order.
        ClassLoader loader = Minecraft.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : (Iterable<Path>) Files.walk(root).sorted()::iterator) {
            String name = root.relativize(file).toString();
            if (name.endsWith(".class")) {
                classes.add(Class.forName(name.replace(".class", "").replace('/', '.'), false, loader));
            } else if (name.endsWith("/lang/en_us.json")) {
                Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(file), Map.class));
            }
        }

        // @Mod classes for the client get their constructor arguments by type.
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && List.of(mod.dist()).contains(Dist.CLIENT)) {
                Constructor<?> constructor = c.getConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : Dist.CLIENT).toArray());
            }
            // The mod bus refuses events without its marker; those subscribers go to the game bus.
            if (c.isAnnotationPresent(EventBusSubscriber.class)) {
                try {
                    modBus.register(c);
                } catch (IllegalArgumentException e) {
                    gameBus.register(c);
                }
            }
        }
        layers = modBus.post(new RegisterGuiLayersEvent()).layers;

        // The game ticks on the title screen, then joins a world.
        tick();
        player = new LocalPlayer();
        level = new Object();
    }

    /**
     * Returns the client built last, since each new Minecraft() replaces it, whereas the game has
     * one client for its whole run.
     */
    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /**
     * Posts only ClientTickEvent.Post, with nothing else ticking; the real client fires
     * ClientTickEvent.Pre before its tick work and Post after it.
     */
    public void tick() {
        gameBus.post(new ClientTickEvent.Post());
    }

    public List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        for (LayeredDraw.Layer layer : layers.values()) {
            // Layers get a null DeltaTracker here, while the game passes its frame timing.
            layer.render(graphics, null);
        }
        return graphics.drawn;
    }

    public ConfigurationScreen openConfigScreen() {
        return (ConfigurationScreen) ((IConfigScreenFactory) container.extensions.get(IConfigScreenFactory.class)).createScreen(container, null);
    }

    // Applies each name=value on the config screen; each number damages a held pickaxe, ticks and draws.
    public static void main(String[] args) throws Exception {
        Minecraft client = new Minecraft();
        ConfigurationScreen screen = client.openConfigScreen();
        ItemStack pickaxe = new ItemStack("Iron Pickaxe", 250);
        client.player.mainHand = pickaxe;
        for (String arg : args) {
            String[] edit = arg.split("=", 2);
            if (edit.length == 2) {
                System.out.println(screen.set(edit[0], edit[1]) ? edit[0] + " = " + screen.entry(edit[0]).get() : arg + " refused");
            } else {
                pickaxe.setDamageValue(Integer.parseInt(arg));
                client.tick();
                System.out.println("damage " + arg + ": played " + client.soundManager.played + ", showed " + client.player.messages
                        + ", drew " + client.frame());
                client.soundManager.played.clear();
                client.player.messages.clear();
            }
        }
    }
}
