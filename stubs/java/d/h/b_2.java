package d.h;

/**
 * Stand-in for an unknown obfuscated library class that the favourites screen creates: a plain class.
 */
public class b_2 {
}
