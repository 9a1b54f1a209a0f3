/*
 * Stores and reads back game scores in the score table. Each public method opens its own
 * connection through connecter, which creates the table if it is missing, and closes it with
 * try-with-resources. SQL errors are printed to stderr and never thrown. Callers therefore get an
 * empty or partial list, or 0, instead of an exception.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Enregistre et relit les scores des parties, dans la table score de Niveaux.db.
 */
public class GestionBDD {

    /**
     * Ouvre une connexion par NiveauxDataConnect et crée la table score si elle n'existe pas
     * encore ; l'appelant la ferme.
     */
    private static Connection connecter() throws SQLException {
        Connection conn = NiveauxDataConnect.getConnection();
        // A null connection is turned into an SQLException, so the callers' catch blocks handle it
        // like any other database failure.
        if (conn == null) {
            throw new SQLException("Connexion échouée !");
        }
        try (Statement stmt = conn.createStatement()) {
            // This runs on every connection, so the first call on a fresh database creates the
            // table. The autoincrement id keeps insertion order for ORDER BY id.
            stmt.execute("CREATE TABLE IF NOT EXISTS score(id INTEGER PRIMARY KEY AUTOINCREMENT, valeur INTEGER NOT NULL);");
        }
        return conn;
    }

    public static void ajouterScore(int score) {
        try (Connection conn = connecter();
                PreparedStatement stmt = conn.prepareStatement("INSERT INTO score(valeur) VALUES(?);")) {
            stmt.setInt(1, score);
            // If this fails, the score is only logged and is lost.
            stmt.executeUpdate();
        } catch (SQLException e) {
            System.err.println("Erreur lors de l'ajout du score : " + e.getMessage());
        }
    }

    public static List<Integer> recupererTousLesScores() {
        List<Integer> scores = new ArrayList<>();
        try (Connection conn = connecter();
                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT valeur FROM score ORDER BY id;")) {
            while (rs.next()) {
                scores.add(rs.getInt("valeur"));
            }
        } catch (SQLException e) {
            System.err.println("Erreur lors de la récupération des scores : " + e.getMessage());
        }
        // After an error partway through, this holds the rows read so far.
        return scores;
    }

    /**
     * Renvoie 0 quand aucun score n'est encore enregistré (MAX d'une table vide est NULL).
     */
    public static int recupererMeilleurScore() {
        try (Connection conn = connecter();
                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT MAX(valeur) FROM score;")) {
            // MAX always yields exactly one row, so next() is not checked.
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            System.err.println("Erreur lors de la récupération du meilleur score : " + e.getMessage());
        }
        // Reached only after an SQLException, so 0 also stands for a failed read.
        return 0;
    }
}
