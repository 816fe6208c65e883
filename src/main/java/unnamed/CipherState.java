/*
 * Holds the 64-bit words that the round steps share. All fields are package-private longs, so the
 * steps read and write them directly without method calls. Each long is treated bit by bit: one
 * bitwise operation on a field works on all 64 bit positions at once, each as a separate lane.
 * Java starts every field at zero, and nothing here resets them. Their values therefore carry over
 * from one call that uses this object to the next. The class is final and has no methods.
 */
package unnamed;

/**
 * The words that the round networks read and write, one long per name. Each bit position is a
 * lane of its own.
 */
final class CipherState {
    // BitslicedTransform
    long A, B, C, D, E, F, H, I, J, K, L, M;
    long N, O, P, Q, R, S, T, V, W, X, Y, Z;
    long a, aA, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM;
    long aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    long aa, ab, ad, ae, af, ag, ai, al, am, an, ao, ap;
    long aq, ar, as, at, au, av, aw, ay, b, bA, bB, bC;
    long bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    long bQ, bR, bS, bT, bU, bV, bX, bY, bZ, ba, bb, be;
    long bf, bg, bh, bi, bj, bk, bl, bn, bo, bp, br, bs;
    long bt, bu, bv, bw, bx, by, c, cA, cB, cC, cD, cE;
    long cF, ca, cb, cc, ce, cf, cg, ch, ci, cj, ck, cl;
    long cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    long d, e, f, g, h, i, k, l, m, n, o, p;
    long r, s, t, u, v, x, y;
    // RoundFunction
    long regA, regB, regC, regD, regF, regG, regH, regI, regJ, regK, regL, regM;
    long regN, regO, regP, regQ, regS, regT, regV, regW, regX, regY, rega, regaA;
    long regaB, regaC, regaD, regaE, regaG, regaH, regaI, regaJ, regaK, regaL, regaN, regaO;
    long regaP, regaQ, regaR, regaS, regaT, regaU, regaV, regaW, regaX, regaY, regaZ, regaa;
    long regab, regac, regae, regaf, regag, regah, regai, regaj, regak, regal, regam, regan;
    long regao, regap, regaq, regar, regas, regat, regau, regav, regaw, regax, regay, regaz;
    long regb, regbA, regbB, regbC, regbD, regbE, regbF, regbG, regbH, regbI, regbJ, regbK;
    long regbL, regbM, regbN, regbO, regbP, regbQ, regbR, regbT, regbU, regbV, regbW, regbX;
    long regbY, regbZ, regba, regbb, regbc, regbd, regbe, regbg, regbh, regbi, regbj, regbk;
    long regbl, regbm, regbn, regbo, regbp, regbq, regbr, regbs, regbt, regbu, regbv, regbw;
    long regbx, regby, regbz, regc, regcb, regcc, regcd, regce, regcf, regcg, regch, regci;
    long regd, rege, regf, regg, regh, regi, regj, regk, regl, regn, rego, regp;
    long regq, regr, regs, regt, regu, regv, regw, regx, regy, regz;
    // BitSliceRound, RoundTransform and StatePermutation
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11;
    long w12, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22, w23;
    long w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35;
    long w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47;
    long w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
    long w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71;
    long w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83;
    long w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95;
    long w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    long w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    long w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131;
    long w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143;
    long w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155;
    long w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167;
    long w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179;
    long w180, w181, w182, w183, w184, w185, w186, w187, w188;
}
