/*
 * Panel that keeps a list of graphic objects, moves each one on every animation step, then redraws
 * them in the order they were added, with a "GAME OVER" message drawn over them once the lost flag
 * is set.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.JPanel;

public class ZoneDessin extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Set from outside the panel; nothing here clears it, so the message stays on every later
	 * repaint.
	 */
	public boolean partiePerdue = false;

	protected boolean estArrete = false;
	protected ArrayList<ObjetGraphique> listeObjets = new ArrayList<>();

	public ZoneDessin() {
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(800,600));
		setBackground(new Color(220, 170, 0));
	}
	public void ajouterObjet(ObjetGraphique unObjet) {
		listeObjets.add(unObjet);
	}

	public void arreter() {
		estArrete = true;
	}

	public void demarrer() {
		estArrete = false;
	}
	
	/**
	 * While stopped, objects neither move nor trigger a repaint.
	 */
	public void traiterBoucleAnimation() {
		if (estArrete) {
			return;
		}
		// Appel la méthode 'Animer' de chaque Objet Graphique contenu dans la liste
		for (ObjetGraphique obj : listeObjets) {
			obj.Animer();
		}
		repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Objects added later are drawn over earlier ones.
		for (ObjetGraphique obj : listeObjets) {
			obj.Afficher(g);
		}
		if (partiePerdue) {
			g.setColor(Color.RED);
			g.setFont(new Font("Arial", Font.BOLD, 50));
			g.drawString("GAME OVER", 250, 300);
		}
	}
}
