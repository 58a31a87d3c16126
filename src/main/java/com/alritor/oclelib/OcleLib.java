/*
 * Mod entry class the loader builds for the "oclelib" id; its constructor only logs that loading
 * happened.
 */
package com.alritor.oclelib;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(OcleLib.MODID)
public final class OcleLib {

    public static final String MODID = "oclelib";
    public static final Logger LOGGER = LogUtils.getLogger();

    public OcleLib() {
        LOGGER.info("OcleLib initialized");
    }
}
