// Bukkit stand-in: the server, fed by standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
  private static final Map<String, Player> players = new LinkedHashMap<>();
  private static final List<Listener> listeners = new ArrayList<>();
  private static JavaPlugin plugin;

  public static void main(String[] args) throws Exception {
    load();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) handle(in.nextLine());
    plugin.onDisable();
  }

  public static void load() throws Exception {
    Object main = new Yaml().<Map<?, ?>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main");
    plugin = (JavaPlugin) Class.forName((String) main).getDeclaredConstructor().newInstance();
    plugin.onEnable();
  }

  public static void handle(String line) throws Exception {
    String[] words = line.trim().split(" +");
    if (words[0].startsWith("/")) {
      command(message -> System.out.println("console: " + message), words, 0);
      return;
    }
    Player player = getPlayer(words[0]);
    switch (words[1]) {
      case "join": call(new PlayerJoinEvent(player)); break;
      case "perm": player.permissions.add(words[2]); break;
      case "rightclick": call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR)); break;
      case "click": call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]))); break;
      default: command(player, words, 1);
    }
  }

  /**
   * Creates a player for any unknown name, while Bukkit returns null for a player who is not
   * online.
   */
  public static Player getPlayer(String name) { return players.computeIfAbsent(name, Player::new); }
  /**
   * Holds every player ever named, joined or not.
   */
  public static Collection<Player> getOnlinePlayers() { return players.values(); }
  /**
   * The owner is ignored here, while Bukkit keeps it as the inventory's holder.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
  public Bukkit getPluginManager() { return this; }
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  private static void command(CommandSender sender, String[] words, int at) {
    plugin.onCommand(sender, new Command(), words[at].substring(1), Arrays.copyOfRange(words, at + 1, words.length));
  }

  private static void call(Object event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        // Matches only the exact event class and applies no handler priority.
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
      }
    }
  }
}
