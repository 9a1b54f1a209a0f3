import java.awt.Graphics;

/**
 * Un morceau droit de Ligne, de (x, y) à (x + xLong, y + yLong).
 */
public class Segment extends ObjetGraphique {
	/**
	 * Offsets rather than an end point, so changing x and y moves the whole segment.
	 */
	protected double xLong;
	protected double yLong;

	public Segment(double x, double y, double xLong, double yLong) {
		this.x = x;
		this.y = y;
		this.xLong = xLong;
		this.yLong = yLong;
	}

	@Override
	public void Afficher(Graphics g) {
		g.setColor(couleur);
		g.drawLine((int) x, (int) y, (int) (x + xLong), (int) (y + yLong));
	}

	@Override
	public void Animer() {
		// Ligne déplace ses segments elle-même
	}
}
