import java.awt.Color;
import java.awt.Graphics;

/**
 * Objet que ZoneDessin garde et dessine : une position, une couleur, et à chaque tick il s'anime
 * puis s'affiche.
 */
public abstract class ObjetGraphique {
	/**
	 * Kept as double so fractional moves add up; subclasses cast to int only to draw.
	 */
	protected double x;
	protected double y;
	protected Color couleur = Color.BLACK;

	public void setCouleur(Color couleur) {
		this.couleur = couleur;
	}

	public abstract void Afficher(Graphics g);

	public abstract void Animer();
}
