// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  private final File file = new File("plugins/" + new Yaml().<Map<?, ?>>load(getClass().getResourceAsStream("/plugin.yml")).get("name"), "config.yml");
  private FileConfiguration config;

  { reloadConfig(); }

  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
  public Bukkit getServer() { return new Bukkit(); }

  public FileConfiguration getConfig() { return config; }

  public void reloadConfig() {
    config = new FileConfiguration();
    config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
    if (!file.exists()) return;
    try (InputStream in = new FileInputStream(file)) {
      config.putAll(new Yaml().load(in));
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  public void saveDefaultConfig() {
    file.getParentFile().mkdirs();
    try {
      if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  public static class FileConfiguration extends HashMap<String, Object> {
    public String getString(String key) { return (String) get(key); }
    /**
     * A missing key throws here, while Bukkit returns 0.
     */
    public int getInt(String key) { return (Integer) get(key); }
    /**
     * A missing key throws here, while Bukkit returns false.
     */
    public boolean getBoolean(String key) { return (Boolean) get(key); }
  }
}
