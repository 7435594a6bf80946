// Stand-in for Minecraft's GoalSelector: goals by priority; a goal runs while no goal of equal or higher priority holds one of its flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(w -> w.priority));
	}

	public void m_25352_(int priority, Goal goal) {
		addGoal(priority, goal);
	}

	/** Stops running goals that can't continue, starts idle ones that may start, then ticks the running ones. */
	public void tick() {
		for (WrappedGoal wrapped : goals)
			if (wrapped.running && !wrapped.goal.canContinueToUse())
				wrapped.stop();
		for (WrappedGoal wrapped : goals) {
			if (wrapped.running || goals.stream().anyMatch(other -> other.running && other.priority <= wrapped.priority && other.conflicts(wrapped)) || !wrapped.goal.m_8036_())
				continue;
			// Stops conflicting goals without asking whether they are interruptible, which
			// Minecraft checks.
			goals.stream().filter(other -> other.running && other.conflicts(wrapped)).forEach(WrappedGoal::stop);
			wrapped.running = true;
			wrapped.goal.start();
		}
		for (WrappedGoal wrapped : goals)
			if (wrapped.running)
				wrapped.goal.tick();
	}

	private static final class WrappedGoal {
		private final int priority;
		private final Goal goal;
		private boolean running;

		private WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		private boolean conflicts(WrappedGoal other) {
			return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
		}

		private void stop() {
			running = false;
			goal.stop();
		}
	}
}
