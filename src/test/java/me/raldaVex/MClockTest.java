/*
 * Feeds scripted lines through Bukkit.handle and compares what the plugin prints with captured
 * standard output. Both runs share one loaded plugin: the first uses the bundled defaults, and the
 * second writes a config.yml with new show texts, then checks that the console is refused, that
 * reload needs its permission, and that the reloaded message is used.
 */
package me.raldaVex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MClockTest {
  private static String play(String... lines) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    for (String line : lines) Bukkit.handle(line);
    return out.toString("UTF-8");
  }

  @Test
  public void jobsRunOnTheStandInServer() throws Exception {
    Path config = Paths.get("plugins/MClock/config.yml");
    // Removing any leftover file makes load start from the bundled defaults.
    Files.deleteIfExists(config);
    Bukkit.load();
    // Ann's rightclick before she joins adds nothing to the output, and hides come Bob then Ann
    // because Bob was named first.
    assertEquals("Ann opens §e§lMClock Select [160:0 x1, 160:0 x1, 160:5 x1 §aShow, 160:0 x1, 160:0 x1, 160:0 x1, "
        + "160:14 x1 §cHide, 160:0 x1, 160:0 x1]\nAnn hides Bob\nAnn hides Ann\nAnn: §cHidden.\n", play("Bob join",
        "Ann rightclick", "Ann join", "Ann rightclick", "Ann click 0", "Ann click 6", "Ann click 6"));

    Files.write(config, "ShowPlayers: '&bReveal'\nShowPlayers_Message: '&bRevealed.'\n".getBytes());
    String out = play("/mclock", "Ann /mclock reload", "Ann perm mclock.reload", "Ann /mclock reload", "Ann /mclock",
        "Ann click 2");
    // Deleted before the asserts, so a failed check still leaves no custom config behind.
    Files.delete(config);
    assertTrue(out.startsWith("console: §9§lMClock > §c§oYou must only player for execute command.\n"
        + "Ann: §cYou dont permissions.\nAnn: §aConfiguration file reload..\nAnn opens "));
    assertTrue(out.endsWith("Ann shows Bob\nAnn shows Ann\nAnn: §bRevealed.\n"));
  }
}
