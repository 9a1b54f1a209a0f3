/*
 * Runs Jeu without a window: key presses go through touche, and each call to actionPerformed(null)
 * is one tick. The Timer has no listener, so it fires nothing; its isRunning flag only shows
 * whether the game stopped it. Scores written at game over land in the test database, so tests
 * compare before-and-after lists rather than absolute contents.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.Timer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Le jeu sans fenêtre : les objets sont joints comme dans Jeu.demarrer, chaque tick passe par
 * Jeu.actionPerformed comme avec le Timer.
 */
class JeuTest {
	/**
	 * JUnit creates a new instance for each test method, so every test starts with a fresh Jeu.
	 */
	Jeu jeu = new Jeu();

	@BeforeEach
	void joindre() {
		jeu.ecran.ajouterObjet(jeu.demiCercleArriere);
		jeu.ecran.ajouterObjet(jeu.laLigne);
		jeu.ecran.ajouterObjet(jeu.demiCercleAvant);
		jeu.horloge = new Timer(40, null);
		jeu.horloge.start();
	}

	void touche(int id, int code) {
		// touche sends KEY_PRESSED to keyPressed and any other id to keyReleased.
		KeyEvent e = new KeyEvent(jeu.ecran, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (id == KeyEvent.KEY_PRESSED) {
			jeu.keyPressed(e);
		} else {
			jeu.keyReleased(e);
		}
	}

	/** Une ligne droite à la hauteur y sous l'anneau, choisie comme segment courant au dessin. */
	Segment ligneA(double y) {
		// One horizontal segment spanning x from 0 to 800, so every column lies on it at height y.
		Segment s = new Segment(0, y, 800, 0);
		jeu.laLigne.listeSegments.clear();
		jeu.laLigne.listeSegments.add(s);
		jeu.ecran.paintComponent(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
		return s;
	}

	@Test
	void upFaitMonterLAnneauPuisIlDescend() {
		double y = jeu.demiCercleAvant.y;
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		jeu.actionPerformed(null);
		assertTrue(jeu.demiCercleAvant.y < y);
		// Both halves of the ring must move together. With UP held, y drops by 3 per tick; once
		// released, it rises by 2.
		assertEquals(jeu.demiCercleAvant.y, jeu.demiCercleArriere.y);
		y = jeu.demiCercleAvant.y;
		touche(KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
		jeu.actionPerformed(null);
		assertTrue(jeu.demiCercleAvant.y > y);
		assertEquals(jeu.demiCercleAvant.y, jeu.demiCercleArriere.y);
	}

	@Test
	void ligneDansLAnneauMarqueCinqPoints() {
		// A line at the ring's centre height is inside the ring: +5 points and a green segment.
		Segment s = ligneA(jeu.demiCercleAvant.y);
		jeu.actionPerformed(null);
		assertEquals(5, jeu.score);
		assertEquals(Color.GREEN, s.couleur);
		assertTrue(jeu.labScore.getText().contains("score : 5"));
		assertTrue(jeu.horloge.isRunning());
	}

	@Test
	void ligneHorsDeLAnneauFinitLaPartieSaufEnTriche() {
		List<Integer> avant = GestionBDD.recupererTousLesScores();
		// 35 makes the saved score recognisable in the before-and-after comparison.
		jeu.score = 35;
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		// The line is 200 below the centre, well beyond the radius of 50. In cheat mode, the
		// segment only turns red and nothing is saved.
		Segment s = ligneA(jeu.demiCercleAvant.y + 200);
		jeu.actionPerformed(null);
		assertEquals(Color.RED, s.couleur);
		assertTrue(jeu.horloge.isRunning());
		assertFalse(jeu.ecran.partiePerdue);
		assertEquals(avant, GestionBDD.recupererTousLesScores());

		// A second SPACE turns cheat mode off, so the same miss on the next tick ends the game:
		// timer stopped, partiePerdue set, 35 appended.
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		jeu.actionPerformed(null);
		assertFalse(jeu.horloge.isRunning());
		assertTrue(jeu.ecran.partiePerdue);
		avant.add(35);
		assertEquals(avant, GestionBDD.recupererTousLesScores());
	}

	@Test
	void espaceBasculeLeModeTriche() {
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		assertTrue(jeu.modeTriche);
		assertTrue(jeu.labTriche.isVisible());
		touche(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		assertFalse(jeu.modeTriche);
		assertFalse(jeu.labTriche.isVisible());
	}

	@Test
	void zoneArreteeNeBougeRien() {
		Segment s = jeu.laLigne.listeSegments.get(0);
		double x = s.x, y = jeu.demiCercleAvant.y;
		// While stopped, a tick moves neither the line nor the ring; after demarrer, the line
		// moves left again.
		jeu.ecran.arreter();
		jeu.actionPerformed(null);
		assertEquals(x, s.x);
		assertEquals(y, jeu.demiCercleAvant.y);
		jeu.ecran.demarrer();
		jeu.actionPerformed(null);
		assertTrue(s.x < x);
	}
}
