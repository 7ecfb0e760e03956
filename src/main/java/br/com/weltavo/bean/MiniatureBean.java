/*
 * Mutable holder for the text fields and id of one miniature row, filled one field at a time
 * through setters. Only code and name can be read back out.
 */
package br.com.weltavo.bean;

/**
 * A miniature row as read by the legacy SQLiteOpenHelper DAO (MiniatureDAO).
 */
public class MiniatureBean {
    /**
     * Being a primitive long, the id stays 0 until setId is called.
     */
    private long id;
    private String code;
    private String name;
    private String serie;
    private String note;
    private String brand;
    private String year;

    public MiniatureBean() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
