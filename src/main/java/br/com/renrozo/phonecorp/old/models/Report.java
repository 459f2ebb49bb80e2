package br.com.renrozo.phonecorp.old.models;

/**
 * A usage report: an action (1 opened, 2 interacted) on an item of a module.
 */
public class Report {
    public int id;
    public String module;
    public int action;

    public Report(int id, String module, int action) {
        this.id = id;
        this.module = module;
        this.action = action;
    }
}
