package net.cytavia.procedures;

import java.util.Random;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Builds a random display name from a first name and, each on its own coin flip, a title before it
 * and an epithet after it. Titles carry their own trailing space, and epithets their own leading
 * space or hyphen, so plain concatenation spaces them. Two random sources are used:
 * java.util.Random picks the array entries, and a fresh RandomSource makes each flip.
 */
public class GenerateRandomNameProcedure {
	public static String execute() {
		// The empty defaults mean a missed flip adds no text to the result.
		String fName = "";
		String prefix = "";
		String suffix = "";
		Random rng = new Random();
		String[] names = new String[] { "John", "Roger", "Yami", "Joseph", "Mohammed", "Don", "Satoru", "Faisal", "Lucy", "Edward", "Ali", "Beast", "Mario", "Luigi", "Aslechi", "William", "Brook", "Timmy", "Jimmy", "Billy",
				"Larry", "Tom", "Jerry", "Subaru", "Zoro", "Sebastian", "Lizard", "Ace", "Thomas", "Noland", "Kim", "Caesar", "Lancelot", "Shiro", "Araki", "Oda", "Abdulaziz", "Benimaru", "Diablo", "Bellamy", "Jassim", "Brian",
				"Joe", "Steve", "Hello", "World" };
		String[] title1 = new String[] { "Evilman ", "Peacekeeper ", "Captain ", "Dr. ", "Bounty Hunter ", "King ", "Mr. ", "Jumpman ", "Sir. ", "Meltbrain ", "Lord ", "Emperor ", "Sultan ", "Prince ", "Landlord ", "Uncle ",
				"Boneman ", "Shinigami ", "Admiral ", "Warlord ", "Golden ", "Restless ", "Maidenless ", "Abu ", "Bin ", "St. ", "A ", "Master ", "Fartless ", "Duke " };
		String[] title2 = new String[] { " the Destroyer", " the Champion", " the Conqueror", " the Fallen", " the Sweat", " the Devourer", " the Incinerator", " the Handsome", " the Injured", " the Kneecapper", "-san",
				"-kun", " the Reaper", " the Slayer", " the Tea Sipper", " the Arsonist", " the Great", " the Bill Collector", " the Assassin", " the Cooked", "-sama", " the fool", "-sensei", " the Ripper", " the Gluttonous",
				" the Observer", " the Butcher", " the Tarnished", " the Dictator", " the Hardened", " the Exiled", " the Impostor", " the Cashier", " Lobotomy", " Rotting", " the Stinker", " the Overweight Hoe", " the Chili-flavored Tortilla Chips" };
		// nextInt(length) yields 0 to length-1, so every entry can be picked and the index stays
		// in range.
		fName = names[rng.nextInt(names.length)];
		// With bounds 0 and 1, both included, this is an even chance, and only a draw of 1 adds a
		// title.
		if (Mth.m_216271_(RandomSource.m_216327_(), 0, 1) == 1) {
			prefix = title1[rng.nextInt(title1.length)];
		}
		if (Mth.m_216271_(RandomSource.m_216327_(), 0, 1) == 1) {
			suffix = title2[rng.nextInt(title2.length)];
		}
		// For example, "Captain " + "Zoro" + " the Great" gives "Captain Zoro the Great"; with
		// both flips missed the result is just "Zoro".
		return prefix + fName + suffix;
	}
}
