// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
  private final String name;
  public final Set<String> permissions = new HashSet<>();
  private final Inventory inventory;
  private Inventory openInventory;

  public Player(String name) { this.name = name; inventory = new Inventory(36, name); }
  public void sendMessage(String message) { System.out.println(name + ": " + message); }
  public boolean hasPermission(String node) { return permissions.contains(node); }
  public Inventory getInventory() { return inventory; }
  public Inventory getOpenInventory() { return openInventory == null ? inventory : openInventory; }
  public void openInventory(Inventory open) { openInventory = open; System.out.println(name + " opens " + open); }
  public void closeInventory() { openInventory = null; }
  /**
   * Always slot 0 here, while Bukkit returns the item in the held hotbar slot.
   */
  public ItemStack getItemInHand() { return inventory.getItem(0); }
  /**
   * Only prints here and changes no visibility.
   */
  public void hidePlayer(Player player) { System.out.println(name + " hides " + player.name); }
  public void showPlayer(Player player) { System.out.println(name + " shows " + player.name); }
}
