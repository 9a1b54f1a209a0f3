/*
 * Checks the level data read through NiveauxDataConnect and the score round trip through
 * GestionBDD. The tests tolerate rows left by earlier runs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Sur la Niveaux.db des tests, sous target/bdd-tests (voir pom.xml). */
class BaseDeDonneesTest {

	@Test
	void laPremiereConnexionCreeLesQuatreNiveaux() throws Exception {
		// The constructor is called before any query, since the test then expects levels 1 to 4 to
		// exist and level 5 to be absent (null).
		new NiveauxDataConnect();
		try (Connection conn = NiveauxDataConnect.getConnection()) {
			Niveau n = NiveauxDataConnect.recupererNiveau(conn, 2);
			assertEquals(2, n.id);
			assertEquals("Intermédiaire", n.nom);
			assertEquals(7, n.vitesse_ligne);
			assertEquals(100, n.nb_segments);
			assertEquals("images/montagnes.jpg", n.image);
			assertEquals(2, n.multiplicateur_score);
			assertEquals("#808080", n.couleur_cercle);
			assertNotNull(NiveauxDataConnect.recupererNiveau(conn, 4));
			assertNull(NiveauxDataConnect.recupererNiveau(conn, 5));
		}
	}

	@Test
	void lesScoresAjoutesSontRelusEtLeMeilleurEstLePlusGrand() {
		// n counts the existing rows, so the two new scores must sit at indexes n and n+1. This
		// checks the ORDER BY id ordering.
		int n = GestionBDD.recupererTousLesScores().size();
		GestionBDD.ajouterScore(40);
		GestionBDD.ajouterScore(15);
		List<Integer> scores = GestionBDD.recupererTousLesScores();
		assertEquals(List.of(40, 15), scores.subList(n, n + 2));
		// The expected value is the maximum over all rows, not 40, because older rows may hold a
		// higher score.
		assertEquals(Collections.max(scores), GestionBDD.recupererMeilleurScore());
	}
}
