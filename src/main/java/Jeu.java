import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Game controller: listens to the keyboard and acts as the Timer's listener, so actionPerformed
 * runs once per tick on the Swing event thread.
 */
public class Jeu implements KeyListener, ActionListener {
	protected ZoneDessin ecran = new ZoneDessin();
	protected Cercle demiCercleAvant = new Cercle(90, -180);
	/**
	 * Drawn before the line while demiCercleAvant is drawn after it, so the line appears to pass
	 * through the ring.
	 */
	protected Cercle demiCercleArriere = new Cercle(90, 180); // Arc suivant le spectateur
	protected Ligne laLigne = new Ligne();
	protected Timer horloge;

	protected double score = 0;
	protected JLabel labScore;
	protected JLabel labTriche;

	protected boolean jeuCommence = false;
	protected boolean modeTriche = false;

	public Jeu() {
		ecran.setLayout(null);
		labScore = new JLabel();
		labScore.setText("<html><h3>score : 0</h3></html>");
		labScore.setBounds(20, 0, 200, 50); // Position et taille du label
		ecran.add(labScore);

		labTriche = new JLabel();
		labTriche.setText("<html><h3 style='color:red;'>Mode de triche activé</h3></html>");
		labTriche.setBounds(600, 0, 200, 50); // Position et taille du label
		labTriche.setVisible(false); // Caché par défaut
		ecran.add(labTriche);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		// Both halves must move together; moving only one would split the drawn circle.
		if (keyCode == KeyEvent.VK_UP) {
			demiCercleAvant.Monter();
			demiCercleArriere.Monter();
		}
		if (keyCode == KeyEvent.VK_SPACE) {
			// Space toggles cheat mode on each press; while it is on, a miss no longer ends the
			// game.
			modeTriche = !modeTriche;
			labTriche.setVisible(modeTriche);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {

		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_UP) {
			demiCercleAvant.ArreterMonter();
			demiCercleArriere.ArreterMonter();
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	/**
	 * Builds the window, registers the objects in drawing order (back arc, line, front arc) and
	 * starts the game only after the database connection succeeds.
	 */
	public void demarrer() {

		JFrame fenetre = new JFrame();
		ecran.ajouterObjet(demiCercleArriere);
		ecran.ajouterObjet(laLigne);
		ecran.ajouterObjet(demiCercleAvant);
		ecran.addKeyListener(this);
		ecran.setFocusable(true); // permet a notre zone de dessin de recevoir le focus clavier

		fenetre.setContentPane(ecran);
		fenetre.pack();
		fenetre.setLocation(100, 100);
		fenetre.setVisible(true);

		// Focus is requested after setVisible, because a component that is not yet displayable
		// cannot take keyboard focus.
		ecran.requestFocusInWindow(); // On donne le focus après l'ajout à la fenêtre

		fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JButton boutonScores = new JButton("Voir mes scores");
		boutonScores.setBackground(Color.BLACK);
		boutonScores.setForeground(Color.WHITE);
		boutonScores.setBounds(300, 20, 160, 30);
		boutonScores.setFocusable(false); // le focus clavier reste à la zone de dessin
		boutonScores.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Récupère les scores et les affiche
				List<Integer> scores = GestionBDD.recupererTousLesScores();
				// This runs on the event thread, so a slow database call here freezes drawing
				// until it returns.
				int meilleurScore = GestionBDD.recupererMeilleurScore();
				StringBuilder message = new StringBuilder();
				message.append("Meilleur score : ").append(meilleurScore).append("\n\n");
				message.append("Tous les scores :\n");
				for (int score : scores) {
					message.append(score).append("\n");
				}
				JOptionPane.showMessageDialog(fenetre, message.toString(), "Mes Scores", JOptionPane.INFORMATION_MESSAGE);
			}
		});
		ecran.setLayout(null); // Nécessaire pour un positionnement absolu des composants
		ecran.add(boutonScores);

		// A 40 ms period gives about 25 frames per second; the timer is created here but started
		// only from the connection thread.
		horloge = new Timer(40, this);

		// Création et initialisation du thread de connexion
		new Thread(() -> {
			try {
				new NiveauxDataConnect();

				System.out.println("Connexion réussie !!!");
				// Démarrage du timer dans le thread de l'interface graphique
				SwingUtilities.invokeLater(() -> {
					if (horloge != null && !horloge.isRunning()) {
						horloge.start();

					}
				});
			} catch (Exception ex) {
				ex.printStackTrace();
				System.err.println("Erreur lors de l'initialisation de la connexion à la base de données : " + ex.getMessage());
			}
		}).start();
		demiCercleArriere.setCouleur(new Color(26, 95, 161));
		demiCercleAvant.setCouleur(new Color(26, 95, 161));
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Objects move and repaint before the hit test, so the test uses this tick's positions.
		ecran.traiterBoucleAnimation();

		if (laLigne.estDansCercle(demiCercleAvant)) {
			// Each tick inside the circle adds 5 points, so one second (25 ticks) is worth 125.
			score += 5;
			jeuCommence = true; // Le jeu commence lorsque la ligne passe dans le cercle la première fois
		} else {
			// Si la ligne ne passe pas dans le cercle
			if (laLigne.getSegCourant() != null && !modeTriche) {
				// Et qu'un segment a atteint le cercle, hors mode triche
				horloge.stop(); // Arrêter le timer
				ecran.partiePerdue = true;
				ecran.repaint(); // Forcer un repaint final
				// The score is recorded once, because stopping the timer prevents any later tick
				// from reaching this branch.
				GestionBDD.ajouterScore((int) score); // Ajouter le score à la base de données
			}
		}
		labScore.setText("<html><h3>score : " + score + "</h3></html>");
	}

}
