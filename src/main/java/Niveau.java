/**
 * Un niveau du jeu, tel qu'il est stocké dans la table niveau.
 */
public class Niveau {
    /**
     * The fields map one to one to the columns of table niveau, in constructor order. For example,
     * level 2 has vitesse_ligne 7, nb_segments 100 and couleur_cercle "#808080".
     */
    protected int id;
    protected String nom;
    protected int vitesse_ligne;
    protected int nb_segments;
    protected String image;
    protected int multiplicateur_score;
    protected String couleur_cercle;

    public Niveau(int id, String nom, int vitesse_ligne, int nb_segments, String image, int multiplicateur_score,
            String couleur_cercle) {
        this.id = id;
        this.nom = nom;
        this.vitesse_ligne = vitesse_ligne;
        this.nb_segments = nb_segments;
        this.image = image;
        this.multiplicateur_score = multiplicateur_score;
        this.couleur_cercle = couleur_cercle;
    }
}
