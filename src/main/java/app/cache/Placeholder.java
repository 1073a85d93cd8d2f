package app.cache;

public final class Placeholder {}
