package flc.ast.bean;

import java.util.List;

/**
 * Extra data of a variety: its image urls and its tutorial lines.
 */
public class VarietyBean {
    public List<String> imageList;
    public List<String> tutorial;
}
