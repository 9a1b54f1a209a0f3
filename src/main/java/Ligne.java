import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * A wavy polyline of contiguous segments that scrolls left under a fixed circle column at x = 400.
 */
public class Ligne extends ObjetGraphique {
	protected int nbSegments = 400;
	protected double xCercle = 400;
	protected Segment segCourant;
	protected ArrayList<Segment> listeSegments = new ArrayList<>();

	public Ligne() {
		// Partir du bord droit de l'écran et créer une ligne ondulée
		double x = 800;
		double y = 200;
		for (int i = 0; i < nbSegments; i++) {
			// Each segment starts where the previous one ended, so the line has no gaps; 400
			// segments of 80 to 100 px give roughly 32,000 to 40,000 px of track.
			double dx = 80 + Math.random() * 20; // 80 à 100 pixels horizontal
			double dy = -20 + Math.random() * 40; // -20 à +20 vertical

			Segment s = new Segment(x, y, dx, dy);

			s.setCouleur(new Color(0.2f, 0.2f, 0.2f));

			listeSegments.add(s);

			x += dx;
			y += dy; // Ajouter dy pour créer l'ondulation
		}

	}

	@Override
	public void Afficher(Graphics g) {
		Graphics2D g2D = (Graphics2D) g;
		g2D.setStroke(new BasicStroke(3));
		for (Segment s : listeSegments) {
			s.Afficher(g);
			// The current segment is chosen during drawing, so estDansCercle only sees an update
			// after a paint has run.
			if (segCourant == null) {
				if (xCercle >= s.x && xCercle <= s.x + s.xLong) {
					segCourant = s;
				}
			} else {
				// The choice moves to a new segment only after the old one has wholly passed x =
				// 400, so it never jumps back.
				if (segCourant.x + segCourant.xLong < xCercle) {
					if (s.x <= xCercle && s.x + s.xLong >= xCercle) {
						segCourant = s;
					}
				}
			}
		}
	}

	@Override
	public void Animer() {
		for (Segment s : listeSegments) {
			s.x -= 5;
		}
	}

	public boolean estDansCercle(Cercle c) {
		boolean dansCercle = false;
		if (segCourant != null) {
			// Calculer le point y de la ligne correspondant à la position x du cercle
			double yPoint = segCourant.y + (segCourant.yLong / segCourant.xLong) * (xCercle - segCourant.x);
			double xPoint = xCercle; // La position x du point vient du centre du cercle

			// Calculer la distance entre le point et le centre du cercle
			double distance = Math.sqrt(Math.pow(xPoint - c.x, 2) + Math.pow(yPoint - c.y, 2));

			// Vérifier si la distance est inférieure ou égale au rayon du cercle
			if (distance <= c.rayon) {
				segCourant.setCouleur(Color.GREEN);
				dansCercle = true;
			} else {
				segCourant.setCouleur(Color.RED);
				dansCercle = false;
			}
		}
		return dansCercle;
	}

	public Segment getSegCourant() {
		return segCourant;
	}
}
