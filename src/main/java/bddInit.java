import java.io.File;

public class bddInit {

    /**
     * Dit si la base Niveaux.db existe déjà dans le répertoire de travail, le même fichier que
     * l'url de NiveauxDataConnect ouvre.
     */
    public static boolean init() {
        // Relative path: the answer depends on the directory the program is started from.
        return new File("Niveaux.db").exists();
    }
}
