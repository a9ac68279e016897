package app.toolbox;

/** Hilt injector of a tool fragment; its Hilt base casts the fragment component to it on attach. */
public interface VanGoghComponent {
}
