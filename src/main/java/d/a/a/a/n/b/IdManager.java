package d.a.a.a.n.b;

// One per start, handed to every kit.
public class IdManager
{
}
