/**
 * Point d'entrée du programme : crée le jeu et le démarre.
 */
public class Main {
	/**
	 * Command-line arguments are ignored; Jeu builds and starts everything.
	 */
	public static void main(String[] args) {
		new Jeu().demarrer();
	}
}
