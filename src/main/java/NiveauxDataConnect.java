import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class NiveauxDataConnect {

    /**
     * Relative path: the SQLite file is resolved against the working directory the program starts
     * in.
     */
    private static final String url = "jdbc:sqlite:Niveaux.db";
    /**
     * Static flag, so within one run the table is created and seeded at most once, whatever the
     * number of connections.
     */
    private static boolean tablesCreees = false;

    /**
     * Opens a connection only to trigger first-time setup, then closes it; throws if it cannot be
     * opened.
     */
    public NiveauxDataConnect() throws ClassNotFoundException, SQLException {
        Connection conn = getConnection();

        if (conn != null) {
            System.out.println("Connexion à la base de données réussie !");
            conn.close();
        } else {
            System.out.println("Connexion échouée !");
            throw new SQLException("Connexion échouée !");
        }
    }

    /**
     * Every call opens a new connection that the caller must close; it returns null if opening
     * fails.
     */
    public static Connection getConnection() {
        boolean baseExiste = bddInit.init();
        try {
            Connection conn = DriverManager.getConnection(url);
            System.out.println("Connexion à la base de données réussie !");
            // S'il s'agit de la première création de la base de données, on crée et on ajoute les données à la table Niveaux
            if (!baseExiste && !tablesCreees) {
                CreerTableNiveaux(conn);
                tablesCreees = true;

                // Ajouter les données à la table Niveaux
                insererNiveau(conn);

            }

            return conn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Méthode pour créer la table "Niveaux" qui contient les différents niveaux du jeu, cette méthode prend en
     * paramètre la connexion à la base de données et crée la table si elle n'existe pas encore
     */
    private static void CreerTableNiveaux(Connection conn) {
        String sql = "CREATE TABLE IF NOT EXISTS niveau( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "nom TEXT NOT NULL, " + "vitesse_ligne INTEGER NOT NULL, " + "nb_segments INTEGER NOT NULL, " + "image TEXT NOT NULL, " +
                "multiplicateur_score INTEGER, "
                + "couleur_cercle TEXT NOT NULL " + ");";
        try (Statement stmt = conn.createStatement()) {
            stmt.execute(sql);
        } catch (SQLException e) {
            System.err.println("Erreur lors de la création de la table Niveaux : " + e.getMessage());
            System.out.println("Connexion échouée !");
            e.printStackTrace();
        }
    }

    /**
     * On définit une méthode static pour insérer les différents niveaux dans la table Niveaux, cette méthode prend en
     * paramètre la connexion à la base de données
     */
    public static void insererNiveau(Connection conn) {
        String query1 = "INSERT INTO niveau(nom, vitesse_ligne, nb_segments, image, multiplicateur_score, couleur_cercle) "
                + "VALUES('Facile', 5, 50, 'images/ciel.jpeg', 1, '#0000FF');";

        String query2 = "INSERT INTO niveau(nom, vitesse_ligne, nb_segments, image, multiplicateur_score, couleur_cercle) " +
                "VALUES('Intermédiaire', 7, 100, 'images/montagnes.jpg', 2, '#808080');";

        String query3 = "INSERT INTO niveau(nom, vitesse_ligne, nb_segments, image, multiplicateur_score, couleur_cercle) "
                + "VALUES('Difficile', 9, 100, 'images/volcan.jpg', 3, '#8B4513');";

        String query4 = "INSERT INTO niveau(nom, vitesse_ligne, nb_segments, image, multiplicateur_score, couleur_cercle) "
                + "VALUES('Ultime', 10, 150, 'images/espace.jpg', 4, '#9400D3');";

        // The four inserts are not in one transaction, so a failure midway can leave only some
        // levels stored.
        try (Statement stmt = conn.createStatement()) {
            stmt.execute(query1);
            stmt.execute(query2);
            stmt.execute(query3);
            stmt.execute(query4);
            tablesCreees = true;
        } catch (SQLException e) {
            System.err.println("Erreur lors de l'insertion des niveaux : " + e.getMessage());
        }
    }

    /**
     * Cette méthode static permet de récupérer un niveau stocké dans la base de données à partir de son id
     */
    public static Niveau recupererNiveau(Connection conn, int id) {
        // Stays null when no row has this id, so callers must handle null.
        Niveau niveauRecup = null;
        String sql = "SELECT * FROM niveau WHERE id = ?;";
        // Exécution de la requête SQL pour récupérer le niveau
        try (PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setInt(1, id);
            try (ResultSet rs = stmt.executeQuery()) {

                // The id is the key, so at most one row is expected; if there were several, the
                // last would win.
                while (rs.next()) {
                    int idNiveau = rs.getInt("id");
                    String nom = rs.getString("nom");
                    int vitesse_ligne = rs.getInt("vitesse_ligne");
                    int nb_segments = rs.getInt("nb_segments");
                    String image = rs.getString("image");
                    int multiplicateur_score = rs.getInt("multiplicateur_score");
                    String couleur_cercle = rs.getString("couleur_cercle");

                    niveauRecup = new Niveau(idNiveau, nom, vitesse_ligne, nb_segments, image, multiplicateur_score,
                            couleur_cercle);
                }
            }
        } catch (SQLException e) {
            System.err.println("Erreur lors de la récupération des niveaux : " + e.getMessage());
        }

        return niveauRecup;
    }

}
