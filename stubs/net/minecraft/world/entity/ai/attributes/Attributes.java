// Stand-in for Minecraft's Attributes: the attributes the mod names, under both of their names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/**
	 * Attributes here carry only a default, without the minimum and maximum bounds of Minecraft's
	 * ranged attributes.
	 */
	public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20);
	public static final Attribute FOLLOW_RANGE = new Attribute("generic.follow_range", 32);
	public static final Attribute MOVEMENT_SPEED = new Attribute("generic.movement_speed", 0.7);
	public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 2);
	public static final Attribute ARMOR = new Attribute("generic.armor", 0);
	public static final Attribute f_22281_ = ATTACK_DAMAGE;
	public static final Attribute f_22284_ = ARMOR;
	public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0);
}
