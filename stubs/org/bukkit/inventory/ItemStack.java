// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * No equals override, unlike Bukkit's, so stacks compare by identity.
 */
public class ItemStack {
  private final int id, amount;
  private final short data;
  private String name;

  public ItemStack(int id, int amount) { this(id, amount, (short) 0); }
  public ItemStack(int id, int amount, short data) { this.id = id; this.amount = amount; this.data = data; }
  public ItemStack(ItemStack item) { this(item.id, item.amount, item.data); name = item.name; }
  public ItemMeta getItemMeta() { return new ItemMeta(name); }
  public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
  @Override public String toString() { return id + ":" + data + " x" + amount + (name == null ? "" : " " + name); }
}
