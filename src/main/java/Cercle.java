import java.awt.Graphics;

/**
 * Une moitié de l'anneau : l'arc du cercle de rayon 'rayon' autour de (x, y), de l'angle de départ
 * sur l'étendue données (comme Graphics.drawArc). L'anneau monte tant que UP est enfoncé, sinon
 * il descend.
 */
public class Cercle extends ObjetGraphique {
	protected int rayon = 50;
	protected int angleDepart;
	protected int etendue;
	protected boolean monte = false;

	public Cercle(int angleDepart, int etendue) {
		// Centré sur la colonne x = 400 de Ligne, à la hauteur où la ligne commence
		x = 400;
		y = 200;
		this.angleDepart = angleDepart;
		this.etendue = etendue;
	}

	/**
	 * Only sets the flag; the move happens on the next Animer tick.
	 */
	public void Monter() {
		monte = true;
	}

	public void ArreterMonter() {
		monte = false;
	}

	@Override
	public void Afficher(Graphics g) {
		g.setColor(couleur);
		// drawArc takes the top-left corner of the bounding square, so the centre is shifted by
		// rayon; around (400, 200) with rayon 50 the square is (350, 150, 100, 100).
		g.drawArc((int) x - rayon, (int) y - rayon, 2 * rayon, 2 * rayon, angleDepart, etendue);
	}

	@Override
	public void Animer() {
		// y croît vers le bas : l'anneau monte plus vite qu'il ne descend
		if (monte) {
			y -= 3;
		} else {
			y += 2;
		}
	}
}
