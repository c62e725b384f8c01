package dev.minecraft.tatamoc;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

// @Mod makes NeoForge recognise this class as the mod's entry point. The
// String parameter must match neoforge.mods.toml's modId - it's how NeoForge
// pairs metadata (display name, etc.) with the Java class that actually runs.
@Mod(TatamocMod.MOD_ID)
public class TatamocMod {

    public static final String MOD_ID = "tatamoc";

    public static final Logger LOGGER = LogUtils.getLogger();

    public TatamocMod() {
        // These key letters repeat the defaults in ModKeyBindings; update both together.
        LOGGER.info("Tatamoc mod loaded! Press I to vanish, G for a shockwave, M for the machine gun.");
    }
}
