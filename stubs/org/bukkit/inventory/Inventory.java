// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
  private final String name;
  private final ItemStack[] items;

  public Inventory(int size, String name) { this.name = name; items = new ItemStack[size]; }
  public String getName() { return name; }
  public ItemStack getItem(int slot) { return items[slot]; }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }
  @Override public String toString() { return name + " " + Arrays.toString(items); }

  public void remove(ItemStack item) {
    for (int i = 0; i < items.length; i++) if (item.toString().equals(String.valueOf(items[i]))) items[i] = null;
  }
}
