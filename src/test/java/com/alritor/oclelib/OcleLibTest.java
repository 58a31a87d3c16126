/*
 * Checks the loader contract: mods.toml names the @Mod value as its modId, and building OcleLib
 * logs "OcleLib initialized". The log is caught by pointing System.err at a buffer for the
 * constructor call alone.
 */
package com.alritor.oclelib;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.neoforged.fml.common.Mod;

import org.junit.jupiter.api.Test;

class OcleLibTest {

    @Test
    void neoForgeConstructsTheModNamedInModsToml() throws Exception {
        String toml = new String(OcleLib.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(toml.contains("modId=\"" + OcleLib.class.getAnnotation(Mod.class).value() + "\""));

        // slf4j-simple logs to System.err.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            OcleLib.class.getDeclaredConstructor().newInstance();
        } finally {
            // Restoring in finally means a constructor that throws does not leave stderr
            // redirected for later tests.
            System.setErr(err);
        }
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("OcleLib initialized"));
    }
}
