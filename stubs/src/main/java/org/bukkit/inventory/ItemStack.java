// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	
	public ItemStack(Material type){
		this(type, 1);
	}
	
	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}
	
	public Material getType(){
		return type;
	}
	
	public int getAmount(){
		return amount;
	}
	
	@Override
	public boolean equals(Object o){
		if(!(o instanceof ItemStack)){
			return false;
		}
		ItemStack stack = (ItemStack) o;
		// Matches type and amount only; Bukkit's equals also compares durability and item meta.
		return type == stack.type && amount == stack.amount;
	}
	
	@Override
	public int hashCode(){
		return type.hashCode() * 31 + amount;
	}
	
	@Override
	public String toString(){
		return "ItemStack{" + type + " x " + amount + "}";
	}
}
