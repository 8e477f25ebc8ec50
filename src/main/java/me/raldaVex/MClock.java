/*
 * Bukkit plugin that lets each player hide or show all online players through a small chest menu.
 * Config texts, with & turned into the § color prefix, are cached in fields and refreshed by
 * /mclock reload. Joining players can be given a named item. Right-clicking an item with that
 * display name opens the menu, as does /mclock. The click handler finds the menu by its title and
 * acts on slots 2 and 6 by comparing item names with the configured labels.
 */
package me.raldaVex;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MClock extends JavaPlugin implements Listener{

  /**
   * These are read when the plugin object is built and re-read only by the reload command, so the
   * menu shows the labels cached then. For example, a HidePlayers value of &cHide becomes §cHide.
   */
  String esconder = getConfig().getString("HidePlayers").replaceAll("&", "§");
  String escondermsg = getConfig().getString("HidePlayers_Message").replaceAll("&", "§");
  String mostrar = getConfig().getString("ShowPlayers").replaceAll("&", "§");
  String mostrarmsg = getConfig().getString("ShowPlayers_Message").replaceAll("&", "§");

  public void onEnable() {
     this.getServer().getPluginManager().registerEvents(this, this);
     this.getConfig();
     // Writes the bundled config file only if none exists yet.
     this.saveDefaultConfig();
  }

  public void onDisable() {
	  saveDefaultConfig();
  }

public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    // Console senders only get a message, and the method still returns true, so Bukkit never
    // prints the command's usage text.
    if (!(sender instanceof Player)) {
      sender.sendMessage("§9§lMClock > §c§oYou must only player for execute command.");  	
    }else{
    Player p = (Player)sender;

    if (label.equalsIgnoreCase("mclock")) {
      if (args.length == 0) {           
        Inventario(p);
      }
      
      if (args.length == 1) {
        if (args[0].equalsIgnoreCase("reload")) {
          if (p.hasPermission("mclock.reload")) {
            this.reloadConfig();
            // The fields must be re-read here because getConfig alone does not update the cached
            // strings used by Inventario and the message sends.
            esconder = getConfig().getString("HidePlayers").replaceAll("&", "§");
            escondermsg = getConfig().getString("HidePlayers_Message").replaceAll("&", "§");
            mostrar = getConfig().getString("ShowPlayers").replaceAll("&", "§");
            mostrarmsg = getConfig().getString("ShowPlayers_Message").replaceAll("&", "§");
            this.saveDefaultConfig();
            p.sendMessage("§aConfiguration file reload..");
          } else {
            p.sendMessage("§cYou dont permissions.");
          }
        }
      }     
    }
    }
    return true;
  }

  public void Inventario(Player p)
  {
    // The click handler recognises the menu only by this exact title, so both strings must change
    // together.
    Inventory inv = Bukkit.createInventory(null, 9, "§e§lMClock Select");
    
    // Filler items fill every slot except 2 and 6.
    inv.setItem(0, new ItemStack(160, 1));
    inv.setItem(1, new ItemStack(160, 1));
    inv.setItem(3, new ItemStack(160, 1));
    inv.setItem(4, new ItemStack(160, 1));
    inv.setItem(5, new ItemStack(160, 1));   
    inv.setItem(7, new ItemStack(160, 1));
    inv.setItem(8, new ItemStack(160, 1));
    
    // Slot 6 holds the hide button and slot 2 the show button, matching the slot checks in
    // alHacerClick.
    inv.setItem(6, cItem(160, 1, 14, esconder));
    inv.setItem(2, cItem(160, 1, 5, mostrar));
    
    p.openInventory(inv);
  }

  @EventHandler
  public void alEntrar(PlayerJoinEvent event) {
	  Player p = event.getPlayer();
    if (getConfig().getBoolean("ItemJoin") == true) {
      // Removing equal stacks first keeps a rejoining player from collecting a second copy in
      // another slot.
      p.getInventory().remove(new ItemStack(cItem( getConfig().getInt("ItemJoinID")
            , getConfig().getInt("ItemJoinAmount"), getConfig().getInt("ItemJoinData")
            , getConfig().getString("ItemJoinName").replaceAll("&", "§"))));

      // Whatever is in the PositionItem slot is overwritten.
      p.getInventory().setItem( getConfig().getInt("PositionItem"), new ItemStack(
        cItem(getConfig().getInt("ItemJoinID"), getConfig().getInt("ItemJoinAmount"), getConfig().getInt("ItemJoinData"), 
        getConfig().getString("ItemJoinName").replaceAll("&", "§"))));
    }
  }

  @EventHandler
  public void alInteractuar(PlayerInteractEvent event) {
    Player p = event.getPlayer();
    if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || (event.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
      // An empty hand has no item meta
      if (p.getItemInHand() == null || p.getItemInHand().getItemMeta() == null) {
        return;
      }
      // Only the display name is compared, so any item renamed to the ItemJoinName text opens the
      // menu.
      if ((p.getItemInHand().getItemMeta().hasDisplayName()) && p.getItemInHand().getItemMeta().getDisplayName().
        equals(getConfig().getString("ItemJoinName").replaceAll("&", "§")))
      {
        Inventario(p);
      }
    }
  }

  @EventHandler
  public void alHacerClick(InventoryClickEvent event)
  {
    Player p = (Player)event.getWhoClicked();
    if (!event.getInventory().getName().equalsIgnoreCase("§e§lMClock Select")) {
      return;
    }

    // Cancelling every action except NOTHING stops items from being taken out of or put into the
    // menu.
    if (!event.getAction().equals(InventoryAction.NOTHING)) {
      event.setCancelled(true);
    }

    // Clicks on empty slots or outside the window have no current item or meta and are ignored.
    if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) {
      return;
    }
    if (!event.getCurrentItem().getItemMeta().hasDisplayName()) {
      return;
    }
    if (event.getSlot() == 2) {
      if (event.getCurrentItem().getItemMeta().getDisplayName().contains(getConfig().getString("ShowPlayers").replaceAll("&", "§"))) {
        // Visibility changes only for the clicking player, and the loop also passes that player
        // itself.
        for (Player enlinea : Bukkit.getOnlinePlayers()) {
          p.showPlayer(enlinea);
        }
        p.sendMessage(mostrarmsg);
        p.closeInventory();
        event.setCancelled(true);
      }
    }

    if (event.getSlot() == 6) {
      if (event.getCurrentItem().getItemMeta().getDisplayName().contains(getConfig().getString("HidePlayers").replaceAll("&", "§"))) {
        for (Player enlinea : Bukkit.getOnlinePlayers()) {
          p.hidePlayer(enlinea);
        }
        p.sendMessage(escondermsg);
        p.closeInventory();
        event.setCancelled(true);
      }
    }
  }
  /**
   * The data value is cast to short and the name becomes the display name, which is what the
   * interact and click handlers match on.
   */
  public ItemStack cItem(int id, int cant, int data, String name) {
    ItemStack item = new ItemStack(id, cant, (short)data);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    item.setItemMeta(meta);
    return item;
  }
}
