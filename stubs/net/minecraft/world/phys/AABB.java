// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static AABB m_165882_(Vec3 centre, double dx, double dy, double dz) {
		return new AABB(centre.f_82479_ - dx / 2, centre.f_82480_ - dy / 2, centre.f_82481_ - dz / 2, centre.f_82479_ + dx / 2, centre.f_82480_ + dy / 2, centre.f_82481_ + dz / 2);
	}

	public boolean contains(Vec3 point) {
		// Max edges count as inside here, whereas Minecraft's check excludes them.
		return point.f_82479_ >= minX && point.f_82479_ <= maxX && point.f_82480_ >= minY && point.f_82480_ <= maxY && point.f_82481_ >= minZ && point.f_82481_ <= maxZ;
	}
}
