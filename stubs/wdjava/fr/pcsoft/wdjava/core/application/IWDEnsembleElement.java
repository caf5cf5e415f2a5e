// Stand-in for the WINDEV Mobile runtime: what a window belongs to (its project).
package fr.pcsoft.wdjava.core.application;

public interface IWDEnsembleElement {
}
