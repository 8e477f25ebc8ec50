// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
  private final Player whoClicked;
  private final Inventory inventory;
  private final int slot;

  public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
    this.whoClicked = whoClicked;
    this.inventory = inventory;
    this.slot = slot;
  }

  public Player getWhoClicked() { return whoClicked; }
  public Inventory getInventory() { return inventory; }
  public int getSlot() { return slot; }
  public ItemStack getCurrentItem() { return inventory.getItem(slot); }
  /**
   * Always PICKUP_ALL here, whatever the click.
   */
  public InventoryAction getAction() { return InventoryAction.PICKUP_ALL; }
  /**
   * Ignored here, while Bukkit cancels the click.
   */
  public void setCancelled(boolean cancelled) {}
}
