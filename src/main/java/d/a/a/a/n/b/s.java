package d.a.a.a.n.b;

/**
 * The id manager: one per start, handed to every kit.
 */
public class s
{
}
