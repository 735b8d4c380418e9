package d.a.a.a.n.c;

// A task that other tasks can depend on.
public interface Dependency
{
}
